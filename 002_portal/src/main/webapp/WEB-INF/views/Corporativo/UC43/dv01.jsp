<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Extrato de serviços executados</h2>
<jsp:include page="/VisualizarExtratoServicosExecutadosServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<p:tabela titulo="Instaladores" valor="${instaladores}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Instalador <input type="text" name="codigoInstalador"/>
		Status <input type="text" name="codigoStatus"/> OS <input type="text" name="numeroOS"/> Tipo de pesquisa <input type="text" name="tipoPesquisa"/></p>
	<button type="submit">Extrato detalhado</button>
</form>
<p>${mensagemOrdensServico} ${mensagemDesconto} ${mensagemAdiantamento} ${mensagemTotais}</p>
<p:tabela titulo="Ordens de serviço" valor="${ordensServico}"/>
<p:tabela titulo="Ordens de serviço (detalhe)" valor="${ordensServicoDetalhe}"/>
<p:tabela titulo="Descontos" valor="${descontos}"/>
<p:tabela titulo="Adiantamentos" valor="${adiantamentos}"/>
<p:tabela titulo="Totais" valor="${totais}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Instalador <input type="text" name="codigoInstalador"/>
		Status <input type="text" name="codigoStatus"/> OS <input type="text" name="numeroOrdemServicoSelecionada"/> Tipo de pesquisa <input type="text" name="tipoPesquisa"/></p>
	<button type="submit">Detalhar ordem de serviço</button>
</form>
<fmt:setLocale value="en_US"/>
<p>Custo eficiência ${custoEficiencia} | Deslocamento ${quantidadeDeslocamento} km, <fmt:formatNumber value="${valorDeslocamento}" minFractionDigits="2" maxFractionDigits="2"/> | Pedágio <fmt:formatNumber value="${valorPedagio}" minFractionDigits="2" maxFractionDigits="2"/> | Serviço <fmt:formatNumber value="${valorTotalServico}" minFractionDigits="2" maxFractionDigits="2"/></p>
<form method="post" action="${pageContext.request.contextPath}/VisualizarExtratoServicosExecutadosServletHelper">
	<input type="hidden" name="acao" value="2"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Instalador <input type="text" name="codigoInstalador"/>
		Status <input type="text" name="codigoStatus"/> OS <input type="text" name="numeroOS"/> Tipo de pesquisa <input type="text" name="tipoPesquisa"/></p>
	<button type="submit">Extrato sintético</button>
</form>
