<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Borderôs</h2>
<jsp:include page="/ConsultarBorderosPagosServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	Borderô <input type="text" name="filtroNumeroBordero"/> OS <input type="text" name="filtroNumeroOS"/> Status <input type="text" name="filtroStatusBordero"/>
	Fechamento de <input type="text" name="filtroDataInicialFechamentoS"/> até <input type="text" name="filtroDataFinalFechamentoS"/>
	Pagamento de <input type="text" name="filtroDataInicialPagamentoS"/> até <input type="text" name="filtroDataFinalPagamentoS"/>
	<button type="submit">Pesquisar borderôs</button>
</form>
<p:tabela titulo="Borderôs" valor="${listaBorderos}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Borderô <input type="text" name="numeroBordero"/> <button type="submit">Ordens de serviço do borderô</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="6"/>
	Borderô gerado <input type="text" name="numeroBordero"/> <button type="submit">Ordens de serviço e valor total</button>
</form>
<p:tabela titulo="Ordens de serviço do borderô" valor="${listaOrdensServicoBordero}"/>
<p:tabela titulo="Valor total do borderô" valor="${valorTotalBordero}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	OS <input type="text" name="numeroOS"/> <button type="submit">Detalhar ordem de serviço</button>
</form>
<p:tabela titulo="Ordem de serviço (ou as disponíveis sem pendência)" valor="${ordemServico}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="4"/>
	<button type="submit">Ordens de serviço disponíveis</button>
</form>
<p:tabela titulo="Ordens com pendência" valor="${ordemServicoPendencia}"/>
<h3>Novo borderô</h3>
<form method="post" action="${pageContext.request.contextPath}/ConsultarBorderosPagosServletHelper">
	<input type="hidden" name="acao" value="5"/>
	<p>Ordens aprovadas (OS|observação|valor|placa|contratante, separadas por ') <input type="text" name="ordemServico" value="nenhuma_ordem_servico_selecionada" size="60"/></p>
	<p>Ordens com pendência (OS|justificativa|valor|placa|contratante) <input type="text" name="ordemServicoPendencia" value="nenhuma_ordem_servico_selecionada" size="60"/></p>
	<button type="submit">Criar borderô</button>
</form>
<form method="post" action="${pageContext.request.contextPath}/ConsultarBorderosPagosServletHelper">
	<input type="hidden" name="acao" value="7"/>
	Borderô <input type="text" name="numeroBordero"/> OS <input type="text" name="ordemServico"/> <button type="submit">Remover do borderô</button>
</form>
