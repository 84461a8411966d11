<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Consultar veículos</h2>
<jsp:include page="/ConsultarVeiculosServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="1"/>
	<p>De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/> Placa <input type="text" name="numeroPlaca"/>
		Chassi <input type="text" name="numeroChassi"/> Seguradora <input type="text" name="tipoSeguradora"/></p>
	<p>Cliente <input type="text" name="nomeCliente"/> Proposta <input type="text" name="numeroProposta"/> Página <input type="text" name="pagina"/>
		<button type="submit">Pesquisar</button></p>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Solicitação <input type="text" name="numeroContrato"/> <button type="submit">Histórico</button>
</form>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="3"/>
	<button type="submit">Listar seguradoras</button>
</form>
<p:tabela titulo="Solicitações" valor="${solicitacoes}"/>
<p:tabela titulo="Paginação" valor="${paginacao}"/>
<p:tabela titulo="Histórico" valor="${historicos}"/>
<p:tabela titulo="Seguradoras" valor="${listaSeguradora}"/>
