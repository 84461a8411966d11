<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Consultar solicitações de instalação</h2>
<jsp:include page="/ConsultarSolicitacaoInstalacaoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Placa <input type="text" name="numeroPlaca"/>
		Chassi <input type="text" name="numeroChassi"/> Segurado <input type="text" name="nomeCliente"/></p>
	<p>Solicitação <input type="text" name="numSolicitacao"/> Proposta <input type="text" name="numeroProposta"/>
		Tipo de seguro <input type="text" name="tipoSeguro"/> Status <input type="text" name="statusSolicitacao"/>
		Página <input type="text" name="pagina"/> <button type="submit">Pesquisar</button></p>
</form>
<c:if test="${not empty paginacao}"><p>Página ${paginacao.paginaAtual} de ${paginacao.totalPaginas} (${paginacao.totalRegistros} solicitações)</p></c:if>
<p:tabela titulo="Solicitações" valor="${listaSolicitacoes}"/>
<form method="post" action="${satellite}&amp;page=${param.page}">
	Solicitação <input type="text" name="numeroSolicitacao" value="${param.numeroSolicitacao}"/>
	<button type="submit" name="acao" value="2">Detalhar</button> <button type="submit" name="acao" value="3">Listar veículos</button>
</form>
<p:tabela titulo="Solicitação" valor="${solicitacao}"/>
<p:tabela titulo="Seguradoras" valor="${listaSeguradora}"/>
<p>${mensagemListaVeiculos}</p>
<p:tabela titulo="Veículos" valor="${listaVeiculos}"/>
<form method="post" action="${pageContext.request.contextPath}/ConsultarSolicitacaoInstalacaoServletHelper">
	<input type="hidden" name="acao" value="4"/>
	Solicitação <input type="text" name="numeroSolicitacao"/> Novo status <input type="text" name="statusSolicitacao"/>
	<button type="submit">Alterar status</button>
</form>
